package in.steptest.step.utility;

import java.util.regex.Pattern;

/**
 * Checks for the login ids and contact fields, on the text exactly as typed. A phone number is
 * an Indian mobile number: ten digits starting with 6 to 9.
 */
public class Validation {
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    private static final Pattern PHONE = Pattern.compile("[6-9][0-9]{9}");
    /** Aadhaar: twelve digits, the first not 0 or 1, optionally grouped 4-4-4 by spaces. */
    private static final Pattern AADHAR = Pattern.compile("[2-9][0-9]{3} ?[0-9]{4} ?[0-9]{4}");
    /** Step ID: 6 to 20 letters and digits with at least one letter and one digit. */
    private static final Pattern STEP_ID = Pattern.compile("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]{6,20}");

    /**
     * Returns "email" or "phone" for the kind of login id, or "" when it is neither.
     */
    public static String emailPhoneValidation(String value) {
        if (emailValidation(value)) {
            return "email";
        }
        if (isValidPhone(value)) {
            return "phone";
        }
        return "";
    }

    public static boolean emailValidation(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean validateAadharNumber(String number) {
        return number != null && AADHAR.matcher(number).matches();
    }

    public static boolean validStepID(String id) {
        return id != null && STEP_ID.matcher(id).matches();
    }
}
