/*
 * Shows a purchase-success screen with an animated tick, a message naming the purchased item and
 * an underlined invoice link. onCreate fills these in from the "key" extra. The click handler
 * sends the user on to the purchases list or the home page and closes this screen.
 */
package in.steptest.step.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.steptest.step.R;
import in.steptest.step.utility.GlideApp;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;

public class TransactionActivity extends BaseActivity {
    private static final String TAG = TransactionActivity.class.getSimpleName();
    @BindView(R.id.gif_imageView)
    ImageView gifImageView;
    @BindView(R.id.completion_text)
    TextView completionText;
    @BindView(R.id.invoice_txt)
    TextView invoiceTxt;
    @BindView(R.id.submit_byn)
    Button submitBtn;
    @BindView(R.id.exitBtn)
    ImageView exitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        ButterKnife.bind(this);
        MyApplication.screenView(this, TAG,TAG, "open","");
        GlideApp.with(this).load(R.raw.animation_success_tick)
                .into(gifImageView);
        // If the "key" extra is missing, string concatenation puts the text "null" in the bold
        // part.
        String value = getIntent().getStringExtra("key");
        completionText.setText(ConstantStaticFunction.fromHtml("You have successfully purchased<br>" + "<b>" + value + "</b>"));
        // fromHtml turns the tags into styled text, so the item name appears bold and the invoice
        // text underlined.
        invoiceTxt.setText(ConstantStaticFunction.fromHtml("<u>View Invoice</u>"));
    }

    /**
     * Bound to the animation view, so taps on it do nothing.
     */
    @OnClick(R.id.gif_imageView)
    public void onViewClicked() {
    }

    @OnClick({R.id.exitBtn, R.id.submit_byn,R.id.invoice_txt})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Each handled case logs the click, opens the next
        // screen and finishes this one; an id with no matching case is ignored.
        switch (view.getId()) {
            case R.id.invoiceTxt:
                MyApplication.onClickEvent(this, TAG,"TransactionActivity", "view_invoice", "PurchaseActivity","","success");
                Intent intent1 = new Intent(this,PurchasesActivity.class);
                startActivity(intent1);
                finish();
                break;
            case R.id.submit_btn:
                MyApplication.onClickEvent(this, TAG, "TransactionActivity", "submit_byn", "HomePageActivity", "tnansaction status", "success");
                final Intent intent2 = new Intent(this, HomePageActivity.class);
                intent2.putExtra("target", "myCourse");
                startActivity(intent2);
                finish();

                break;
        }

    }
}
