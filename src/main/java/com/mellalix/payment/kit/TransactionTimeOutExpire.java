/*
 * Both the OK button and back lead to endTransaction. It clears the expired flag set by the
 * countdown, calls setTimoutResult on the screen that StaticDataModel.PAY_ACTIVITY_STACK_TOP
 * names, and then closes this screen.
 */
package com.mellalix.payment.kit;

import ZenteTra.TxnTimeoutHandler;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import datamodels.StaticDataModel;

/*
 * Tells the customer that the payment session has run out. On OK or back it ends the transaction
 * on the kit's screen at the top of its stack, which returns the timeout result.
 */
public class TransactionTimeOutExpire extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_time_out_expire);
        // Touching outside the window does not close it, so the transaction can end only through
        // OK or back.
        setFinishOnTouchOutside(false);
        findViewById(R.id.button_timeout_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTransaction();
            }
        });
    }

    @Override
    public void onBackPressed() {
        endTransaction();
    }

    private void endTransaction() {
        new TxnTimeoutHandler(this).setIsTxnSessionExpire(false);
        // Each index from 0 to 10 picks one screen's static reference, which that screen stores;
        // index 0, for example, is the reference PWECouponsActivity sets in onStart. Any other
        // value only closes this screen.
        switch (StaticDataModel.PAY_ACTIVITY_STACK_TOP) {
            case 0: StaticDataModel.topActivityCoup.setTimoutResult(); break;
            case 1: StaticDataModel.topActivityCC.setTimoutResult(); break;
            case 2: StaticDataModel.topActivityDC.setTimoutResult(); break;
            case 3: StaticDataModel.topActivityNB.setTimoutResult(); break;
            case 4: StaticDataModel.topActivityPayOpt.setTimoutResult(); break;
            case 5: StaticDataModel.topActivityDebAtm.setTimoutResult(); break;
            case 6: StaticDataModel.topActivityWallet.setTimoutResult(); break;
            case 7: StaticDataModel.topActivityProcPay.setTimoutResult(); break;
            case 8: StaticDataModel.topActivityCoupDet.setTimoutResult(); break;
            case 9: StaticDataModel.topActivitySC.setTimoutResult(); break;
            case 10: StaticDataModel.topActivityUPI.setTimoutResult(); break;
        }
        finish();
    }
}
