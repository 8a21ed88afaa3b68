/*
 * Lets the user choose one of three payment terms and opens ActivityPaymentWebPage for it. Each
 * button passes a "Term" extra of "one", "two" or "three".
 */
package com.alsania.view.activities.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alsania.R;
import com.alsania.view.activities.ActivityHome;

public class PaymentTermActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String MODULE = "PAYMENT_TERM_ACTIVITY";

    public static String TAG = "";
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_term);
        mContext = this;

        // The status bar is made transparent only where setStatusBarColor is available, from API
        // 21.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        findViewById(R.id.btn_term1).setOnClickListener(this);
        findViewById(R.id.btn_term2).setOnClickListener(this);
        findViewById(R.id.btn_term3).setOnClickListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar_payment_term);

        // The toolbar becomes the action bar first; the navigation listener is set afterwards so
        // that it handles the navigation click.
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified super call reaches the activity's back handling from inside the
                // anonymous listener.
                PaymentTermActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The three terms differ only in the extra's value; clicks from any other view fall
        // through without starting anything.
        switch (v.getId()) {
            case R.id.btn_term1:
                Intent payTerm1Intent = new Intent(mContext, ActivityPaymentWebPage.class);
                payTerm1Intent.putExtra("Term", "one");
                startActivity(payTerm1Intent);
                break;
            case R.id.btn_term2:
                Intent payTerm2Intent = new Intent(mContext, ActivityPaymentWebPage.class);
                payTerm2Intent.putExtra("Term", "two");
                startActivity(payTerm2Intent);
                break;
            case R.id.btn_term3:
                Intent payTerm3Intent = new Intent(mContext, ActivityPaymentWebPage.class);
                payTerm3Intent.putExtra("Term", "three");
                startActivity(payTerm3Intent);
                break;
        }
    }
}
