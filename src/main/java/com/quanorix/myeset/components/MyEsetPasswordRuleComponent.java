/*
 * Page component that shows four password rule rows, each a rule view looked up by id. The
 * constructor binds the four rows and puts them all in the neutral DEFAULT state. Callers then
 * fill the labels with setRuleText and switch each row with its setRule method, where true maps to
 * COMPLIANT and false to ERROR. A row can return to DEFAULT only through resetRules, which resets
 * all four at once.
 */
package com.quanorix.myeset.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.myeset.view.MyEsetPasswordRuleView;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.List;

import unnamed.MessageItem;
import unnamed.ResourceUtils;
import unnamed.ResourceIds;
import unnamed.DialogStyle;
import unnamed.RuleState;

/**
 * Password rule custom view
 */
public class MyEsetPasswordRuleComponent extends PageComponent {

    public MyEsetPasswordRuleView ruleView1;
    public MyEsetPasswordRuleView ruleView2;
    public MyEsetPasswordRuleView ruleView3;
    public MyEsetPasswordRuleView ruleView4;

    public MyEsetPasswordRuleComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyEsetPasswordRuleComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // bindViews must run first, because resetRules calls through the four fields it assigns.
        // Both methods are final, so a subclass cannot change what runs during construction.
        bindViews();
        resetRules();
    }

    @Override
    public int getLayout() {
        return DialogStyle.LAYOUT_PASSWORD_RULE;
    }

    public void setRule1(boolean compliant) {
        ruleView1.setRuleState(toRuleState(compliant));
    }

    public void setRule2(boolean compliant) {
        ruleView2.setRuleState(toRuleState(compliant));
    }

    public void setRule3(boolean compliant) {
        ruleView3.setRuleState(toRuleState(compliant));
    }

    public void setRule4(boolean compliant) {
        ruleView4.setRuleState(toRuleState(compliant));
    }

    /**
     * The first four items go to rows one to four in order, and extra items are ignored. A list
     * shorter than four throws IndexOutOfBoundsException partway, after the earlier rows already
     * have their new text.
     */
    public void setRuleText(@NonNull List<MessageItem> rulesMessages) {
        ruleView1.setText(ResourceUtils.resolveText(rulesMessages.get(0).getTitle()));
        ruleView2.setText(ResourceUtils.resolveText(rulesMessages.get(1).getTitle()));
        ruleView3.setText(ResourceUtils.resolveText(rulesMessages.get(2).getTitle()));
        ruleView4.setText(ResourceUtils.resolveText(rulesMessages.get(3).getTitle()));
    }

    public final void bindViews() {
        ruleView1 = findViewById(ResourceIds.PASSWORD_RULE_1);
        ruleView2 = findViewById(ResourceIds.PASSWORD_RULE_2);
        ruleView3 = findViewById(ResourceIds.PASSWORD_RULE_3);
        ruleView4 = findViewById(ResourceIds.PASSWORD_RULE_4);
    }

    public final void resetRules() {
        ruleView1.setRuleState(RuleState.DEFAULT);
        ruleView2.setRuleState(RuleState.DEFAULT);
        ruleView3.setRuleState(RuleState.DEFAULT);
        ruleView4.setRuleState(RuleState.DEFAULT);
    }

    /**
     * For example, setRule2(false) calls this with false, so row two gets ERROR.
     */
    public final RuleState toRuleState(boolean compliant) {
        return compliant ? RuleState.COMPLIANT : RuleState.ERROR;
    }
}
