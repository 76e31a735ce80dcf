/*
 * Shows a password's policy rules as a vertical list of rows and swaps in a separate "valid" view
 * once every rule passes. Each row has a tick or empty icon and is dimmed when its rule is unmet.
 * The nested adapter owns the rules and the current password, and every change to either calls
 * notifyDataSetChanged. The view hears that through its registered observer, rebuilds all rows and
 * re-checks visibility. Callers set the adapter and the valid view, then pass each new password
 * through setPassword.
 */
package com.quanorix.ems.antitheft.newgui.password;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.MessageItem;
import unnamed.ResourceUtils;

public class PasswordPolicyView extends LinearLayout {

    /**
     * Holds the rule list and the password being checked; each row is judged against m_password
     * when its view is built.
     */
    public static class PasswordPolicyRuleAdapter extends BaseAdapter {
        public List<MessageItem> m_rules = new ArrayList<>();
        public String m_password;

        public void addRule(MessageItem rule) {
            if (rule == null) {
                return;
            }
            // indexOf goes by MessageItem.equals, so a rule equal to one already held replaces it
            // in place and keeps its position, rather than adding a duplicate row.
            int existingRuleIndex = m_rules.indexOf(rule);
            if (existingRuleIndex >= 0) {
                m_rules.set(existingRuleIndex, rule);
            } else {
                m_rules.add(rule);
            }

            notifyDataSetChanged();
        }

        // Dismissable rules are only evaluated when allRules is set
        public final boolean checkAllRules(boolean allRules) {
            // Returns false on the first rule in scope that fails; an empty list returns true.
            for (MessageItem rule : m_rules) {
                boolean isSatisfied = !rule.isDismissable() || allRules;
                if (isSatisfied && !rule.getAction().matches(m_password)) {
                    return false;
                }
            }

            return true;
        }

        public void setRules(Collection<MessageItem> rules) {
            m_rules.clear();
            // A null collection leaves the list empty and still notifies the observer.
            if (rules != null) {
                m_rules.addAll(rules);
            }
            notifyDataSetChanged();
        }

        public final void setPassword2(String password) {
            m_password = password;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return m_rules.size();
        }

        @Override
        public Object getItem(int position) {
            return m_rules.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated only when no view is passed in; rebuildViews always passes
                // null, so each rebuild inflates fresh rows.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.password_policy_rule_item, parent, false);
            }

            MessageItem rule = (MessageItem) getItem(position);
            if (rule != null) {
                // Unlike checkAllRules, the row state ignores isDismissable, so a dismissable rule
                // still shows as unmet while the password fails it.
                boolean isSatisfied = rule.getAction().matches(m_password);
                TextView ruleLabel = convertView.findViewById(R.id.password_policy_rule_item_label);
                ruleLabel.setText(rule.getTitle());
                ruleLabel.setAlpha(isSatisfied ? 1f : 0.3f);
                Drawable satisfiedPic = ResourceUtils.getDrawable(isSatisfied ? R.drawable.log_ok : R.drawable.log_empty);
                // The status icon is a square at 60% of the label's line height, e.g. a 40 px line
                // gives a 24 px icon, placed at the text's start edge.
                int lineHeight = (int) (ruleLabel.getLineHeight() * 0.6f);
                satisfiedPic.setBounds(0, 0, lineHeight, lineHeight);
                TextViewCompat.setCompoundDrawablesRelative(ruleLabel, satisfiedPic, null, null, null);
            }

            return convertView;
        }
    }

    public PasswordPolicyRuleAdapter ruleAdapter;
    public View validView;

    /**
     * Fires on each notifyDataSetChanged from the attached adapter, so any rule or password change
     * redraws the whole list.
     */
    public final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildViews();
        }
    };

    public PasswordPolicyView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.START);
    }

    public PasswordPolicyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void updateVisibility() {
        if (validView == null || ruleAdapter == null) {
            return;
        }

        // Once every rule is met, the valid view replaces the rule list
        boolean isSatisfied = checkRules(true);
        validView.setVisibility(isSatisfied ? View.VISIBLE : View.GONE);
        setVisibility(isSatisfied ? View.GONE : View.VISIBLE);
    }

    public final boolean checkRules(boolean allRules) {
        // With no adapter there are no rules to fail, so the check passes.
        return ruleAdapter != null ? ruleAdapter.checkAllRules(allRules) : true;
    }

    public final void rebuildViews() {
        // The InLayout variants skip a layout request per child; the single requestLayout below
        // covers the whole batch.
        removeAllViewsInLayout();
        if (ruleAdapter != null && !ruleAdapter.isEmpty()) {
            for (int index = 0; index < ruleAdapter.getCount(); index++) {
                View view = ruleAdapter.getView(index, null, PasswordPolicyView.this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addViewInLayout(view, index, params, true);
            }
        }

        requestLayout();
        updateVisibility();
    }

    /**
     * Only non-dismissable rules count here, so a password can be valid while the list is still
     * shown for unmet dismissable rules.
     */
    public boolean isPasswordValid() {
        return checkRules(false);
    }

    public PasswordPolicyRuleAdapter getPasswordPolicyRuleAdapter() {
        return ruleAdapter;
    }

    public void setPassword(String password) {
        // setPassword2 notifies the observer, which already rebuilds and updates visibility; the
        // call below covers the case with no adapter.
        if (ruleAdapter != null) {
            ruleAdapter.setPassword2(password);
        }
        updateVisibility();
    }

    public void setPasswordPolicyRuleAdapter(PasswordPolicyView.PasswordPolicyRuleAdapter ruleAdapter) {
        // The old adapter is unregistered first so its later changes no longer rebuild this view;
        // passing null clears the rows.
        if (this.ruleAdapter != null) {
            this.ruleAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.ruleAdapter = ruleAdapter;
        if (this.ruleAdapter != null) {
            this.ruleAdapter.registerDataSetObserver(dataSetObserver);
        }

        rebuildViews();
    }

    public void setValidView(View value) {
        validView = value;
        updateVisibility();
    }
}
