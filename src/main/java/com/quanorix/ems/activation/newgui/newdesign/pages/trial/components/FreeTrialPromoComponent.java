/*
 * Shows billing dates for a free trial. Given a start time in milliseconds, it derives the first
 * charge date and the following one, then writes them and a cancel-by notice into three text
 * views.
 */
package com.quanorix.ems.activation.newgui.newdesign.pages.trial.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.DateTimeUtils;

public class FreeTrialPromoComponent extends PageComponent {
    public TextView billDate;
    public TextView nextBillDate;
    public TextView cancelBeforeText;

    {
        billDate = findViewById(R.id.tv_bill_date);
        nextBillDate = findViewById(R.id.tv_next_bill_date);
        cancelBeforeText = findViewById(R.id.tv_cancel_before);
    }

    public FreeTrialPromoComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeTrialPromoComponent(@NonNull Context context,
                                   @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds fixed day counts in milliseconds: 30 days is 2,592,000,000 ms to reach the first bill,
     * then 365 days adds 31,536,000,000 ms more for the next one. The long literals keep both
     * products from overflowing int.
     */
    public void setStartDate(long startDate) {
        long billDateMs = startDate + 30L * 24 * 60 * 60 * 1000;
        long nextBillDateMs = billDateMs + 365L * 24 * 60 * 60 * 1000;
        billDate.setText(DateTimeUtils.formatDateMedium(billDateMs));
        nextBillDate.setText(DateTimeUtils.formatDateMedium(nextBillDateMs));
        // The cancel-before notice reuses the first bill date, filled into the
        // trial_cancel_before_charge format string.
        cancelBeforeText.setText(String.format(
                getResources().getString(R.string.trial_cancel_before_charge),
                DateTimeUtils.formatDateMedium(billDateMs)));
    }

    @Override
    public int getLayout() {
        return R.layout.free_trial_promo_page_comp;
    }
}
