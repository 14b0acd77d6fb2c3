package in.steptest.step.listeners;

/**
 * Implemented by the onboarding host: each question page hands its answer on through it.
 */
public interface OnBoardingSelectionListener {
    void setUserBackground(String background);

    /**
     * 1 for a parent, 0 otherwise.
     */
    void setIsParent(int isParent);

    void setChildrenAge(String childrenAge);

    void setWhatsAppNumber(String whatsAppNumber);

    /**
     * type is "email" or "phone" with its value, or "" and "" when no contact is given.
     */
    void setUserConsentToNotification(boolean consent, String type, String value);
}
