/*
 * Backs a support request form. It finds its input views in the layout, fills them from contact
 * fields and a description, and copies the entered values into a LicenseRequest. Case types
 * populate the first spinner, and choosing one rebuilds the issue spinner from that case's items,
 * enabling it unless the 'choose one' entry is picked. Views are only looked up inside
 * setSupportDetails and setCaseTypes, so both must run before initFormBindings, setEnabled or
 * populateRequest, otherwise those calls reach null fields. initFormBindings registers every field
 * with an ActionQueue that reports to the given broker.
 */
package com.quanorix.ems.customercare.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems.gui.aura.custom_views.AuraSpinner;
import com.quanorix.ems.guipages.view.SwitchMenuItemView;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.Iterator;
import java.util.List;

import unnamed.ActionQueue;
import unnamed.ChoiceItem;
import unnamed.ContactFields;
import unnamed.CountryAdapter;
import unnamed.EmailValidator;
import unnamed.FormBroker;
import unnamed.ItemGroup;
import unnamed.LicenseRequest;
import unnamed.SelectionOptions;
import unnamed.SpinnerBinding;
import unnamed.TextInputField;

public class CustomerCareFormComponent extends PageComponent {
   /**
    * Holds the list last passed to setCaseTypes. It is null until then, and while it is null
    * selectCaseAndIssue does nothing.
    */
   public List<ItemGroup> caseTypes;

   /**
    * The items currently shown in the issue spinner. They are compared with equals so the adapter
    * is not rebuilt for the same list.
    */
   public List<ChoiceItem> issueTypes;

   public ItemGroup selectedCaseType;

   /**
    * Null while the 'choose one' item is selected.
    */
   public ChoiceItem selectedIssueType;

   public AuraEditText firstNameInput;

   public AuraEditText lastNameInput;

   public AuraEditText emailInput;

   public AuraSpinner<ItemGroup> caseTypeSpinner;

   public AuraSpinner<ChoiceItem> issueTypeSpinner;

   public EditText issueDescriptionInput;

   public SwitchMenuItemView applicationLogSwitch;

   /**
    * Collects the five field bindings; it is created in initFormBindings.
    */
   public ActionQueue formValidator;

   public TextInputField firstNameBinding;

   public TextInputField lastNameBinding;

   public TextInputField emailBinding;

   public SpinnerBinding caseTypeBinding;

   public SpinnerBinding issueTypeBinding;

   public CustomerCareFormComponent(@NonNull Context context, @Nullable
         AttributeSet attrs) {
      super(context, attrs);
   }

   public int getLayout() {
      return R.layout.customer_care_support_request_form;
   }

   /**
    * Requires both selections to be set: selectedCaseType and selectedIssueType are dereferenced
    * unchecked, and selectedIssueType is null while 'choose one' is picked.
    */
   public void populateRequest(LicenseRequest request) {
      request.setFirstName(this.firstNameInput.getText().toString());
      request.setLastName(this.lastNameInput.getText().toString());
      request.setEmail(this.emailInput.getText().toString());
      request.setCaseType(this.selectedCaseType.getName());
      request.setIssueType(this.selectedIssueType.getLabel());
      request.setDescription(this.issueDescriptionInput.getText().toString());
      request.setAttachLog(this.applicationLogSwitch.isChecked());
   }

   public void setCaseTypes(List<ItemGroup> caseTypes) {
      this.caseTypes = caseTypes;
      // The issue spinner is first found in this method, so onCaseTypeSelected depends on it
      // having run. The issue adapter itself is only set once a case is chosen.
      this.caseTypeSpinner = (AuraSpinner)this.findViewById(R.id.customer_care_case_type_spinner);
      this.caseTypeSpinner.setAdapter(new CountryAdapter<ItemGroup>(this.getContext(), caseTypes) {
         public String getItemText(ItemGroup item) {
            return item.toString();
         }
      });
      this.caseTypeSpinner.addSelectionListener((ItemGroup item) -> {
         this.onCaseTypeSelected(item);
      });
      this.issueTypeSpinner = (AuraSpinner)this.findViewById(R.id.customer_care_issue_type_spinner);
      this.issueTypeSpinner.addSelectionListener((ChoiceItem item) -> {
         this.onIssueTypeSelected(item);
      });
   }

   public final void setContactInfo(ContactFields contactFields) {
      this.firstNameInput = (AuraEditText)this.findViewById(R.id.customer_care_first_name);
      // First name, last name and email come from getMessage, getButtonText and getLink of the
      // same ContactFields.
      this.firstNameInput.setText(contactFields.getMessage());
      this.lastNameInput = (AuraEditText)this.findViewById(R.id.customer_care_last_name);
      this.lastNameInput.setText(contactFields.getButtonText());
      this.emailInput = (AuraEditText)this.findViewById(R.id.customer_care_email);
      this.emailInput.setText(contactFields.getLink());
   }

   public void setSupportDetails(ContactFields contactFields, String description) {
      this.setContactInfo(contactFields);
      this.issueDescriptionInput = (EditText)this.findViewById(R.id.customer_care_issue_description);
      this.issueDescriptionInput.setText(description);
      this.applicationLogSwitch = (SwitchMenuItemView)this.findViewById(R.id.customer_care_application_log);
      // The log switch starts checked, so populateRequest sets attachLog to true unless the user
      // switches it off.
      this.applicationLogSwitch.setChecked(true);
   }

   public void initFormBindings(FormBroker.Listener broker) {
      this.formValidator = new ActionQueue();
      this.formValidator.setCallback(broker);
      // Both names must be non-empty and the email must pass the EMAIL check; the spinner bindings
      // are built without a validator argument.
      this.firstNameBinding = new TextInputField(this.firstNameInput, EmailValidator.NOT_EMPTY);
      this.lastNameBinding = new TextInputField(this.lastNameInput, EmailValidator.NOT_EMPTY);
      this.emailBinding = new TextInputField(this.emailInput, EmailValidator.EMAIL);
      this.caseTypeBinding = new SpinnerBinding(this.caseTypeSpinner);
      this.issueTypeBinding = new SpinnerBinding(this.issueTypeSpinner);
      this.formValidator.add(this.firstNameBinding);
      this.formValidator.add(this.lastNameBinding);
      this.formValidator.add(this.emailBinding);
      this.formValidator.add(this.caseTypeBinding);
      this.formValidator.add(this.issueTypeBinding);
      // update runs once, after all five bindings are registered.
      this.formValidator.update();
   }

   public final void onCaseTypeSelected(ItemGroup caseType) {
      this.selectedCaseType = caseType;
      // Reselecting a case whose items equal the current list keeps the existing adapter and
      // enabled state.
      if (!caseType.getItems().equals(this.issueTypes)) {
         this.issueTypes = caseType.getItems();
         this.issueTypeSpinner.setAdapter(new CountryAdapter<ChoiceItem>(this.getContext(), caseType.getItems()) {
            public String getItemText(ChoiceItem item) {
               return item.toString();
            }
         });
         // Example: picking SelectionOptions.chooseOne disables the issue spinner, while any other
         // case enables it.
         this.issueTypeSpinner.setEnabled(!SelectionOptions.chooseOne.equals(caseType));
      }

   }

   public final void onIssueTypeSelected(ChoiceItem item) {
      // Compared by reference, so only the exact instance returned by getChooseOne clears the
      // selection.
      if (item != ChoiceItem.getChooseOne()) {
         this.selectedIssueType = item;
      } else {
         this.selectedIssueType = null;
      }

   }

   /**
    * Example: ("Billing", "Refund") selects both only if a case named Billing holds an issue
    * labelled Refund; if either is missing, nothing changes. Matching uses equals, so it is exact
    * and case-sensitive.
    */
   public void selectCaseAndIssue(String caseName, String issueName) {
      if (this.caseTypes != null) {
         ItemGroup caseToSelect = null;
         Iterator iterator = this.caseTypes.iterator();

         while(iterator.hasNext()) {
            ItemGroup item = (ItemGroup)iterator.next();
            if (item.getName().equals(caseName)) {
               caseToSelect = item;
               break;
            }
         }

         ChoiceItem issueToSelect = null;
         if (caseToSelect != null) {
            iterator = caseToSelect.getItems().iterator();

            while(iterator.hasNext()) {
               ChoiceItem issue = (ChoiceItem)iterator.next();
               if (issue.getLabel().equals(issueName)) {
                  issueToSelect = issue;
                  break;
               }
            }
         }

         if (caseToSelect != null && issueToSelect != null) {
            this.caseTypeSpinner.selectItem(caseToSelect);
            // Called directly so the issue spinner holds this case's items before the issue is
            // selected in it. If the spinner listener also fires, the equals check makes the
            // repeat call change nothing.
            this.onCaseTypeSelected(caseToSelect);
            this.issueTypeSpinner.selectItem(issueToSelect);
         }

      }
   }

   public String getIssueDescriptionView() {
      return this.issueDescriptionInput.getText().toString();
   }

   /**
    * Touches every input view, so both setSupportDetails and setCaseTypes must have run first.
    */
   public void setEnabled(boolean enabled) {
      this.firstNameInput.setEnabled(enabled);
      this.lastNameInput.setEnabled(enabled);
      this.emailInput.setEnabled(enabled);
      this.caseTypeSpinner.setEnabled(enabled);
      this.issueTypeSpinner.setEnabled(enabled);
      this.issueDescriptionInput.setEnabled(enabled);
      this.applicationLogSwitch.setEnabled(enabled);
   }
}
