/*
 * Mutable state record for a list item of type ITEM. It has many public fields, getters, static
 * setters that return the value they store, and a Builder that fills a fresh instance through
 * those static setters. Equality and hashing use only position, itemId and filter. Every other
 * field, including loading, loadState and the LiveData, is ignored, so two states that differ only
 * there compare equal. Instances stay mutable: build returns the builder's own object, and public
 * fields and setters can change it afterwards.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class ItemState extends BooleanSettingHolder {
   public int position;
   /**
    * Starts true, unlike the other boolean flags, which start false.
    */
   public boolean enabled2 = true;
   public StateListener filter;
   public boolean loading = false;
   public int pageSize;
   public boolean refreshing = false;
   public boolean dismissed = false;
   /**
    * Stays UNDEFINED until setLoadState is called.
    */
   public SecurityLevel loadState = SecurityLevel.UNDEFINED;
   public LegacyParameter<SecurityLevel> pagingData;
   public TimeoutEvent pageSource;
   public ProtectionType listener;
   public int itemId;
   public LiveData<SecurityLevel> stateLiveData;
   public boolean closed = false;
   public int count;
   public LegacyParamTask provider;

   public ItemState() {
   }

   /**
    * Instance setters exist only for enabled2, dismissed and loadState, and the Builder covers
    * none of them. refreshing and closed have no setter and stay false unless the public field is
    * written.
    */
   public void setEnabled2(boolean enabled2) {
      this.enabled2 = enabled2;
   }

   public void setDismissed(boolean dismissed) {
      this.dismissed = dismissed;
   }

   public void setLoadState(SecurityLevel loadState) {
      this.loadState = loadState;
   }

   /**
    * Reports the fixed ITEM type whatever the field values are.
    */
   @Override
   public ListItemType createConfig() {
      return ListItemType.ITEM;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      }
      if (other != null) {
         // Requires an exact class match, so a subclass instance never equals an ItemState, even
         // with the same fields.
         if (ItemState.class == other.getClass()) {
            ItemState item = (ItemState) other;
            if (this.position != item.position) {
               return false;
            }
            if (this.itemId != item.itemId) {
               return false;
            }
            // A null filter equals only another null filter. Otherwise the filter's own equals
            // decides.
            if (this.filter != null) {
               result = this.filter.equals(item.filter);
            } else if (item.filter != null) {
               result = false;
            }
            return result;
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      int position = this.position;
      int itemId = this.itemId;
      int filterHash;
      if (this.filter != null) {
         filterHash = this.filter.hashCode();
      } else {
         filterHash = 0;
      }

      // The usual 31-based combination. For position 2, itemId 5 and a null filter it gives 2*961
      // + 5*31 + 0 = 2077. Large values wrap around on int overflow.
      return position * 31 * 31 + itemId * 31 + filterHash;
   }

   public TimeoutEvent getPageSource() {
      return this.pageSource;
   }

   public int getPageSize() {
      return this.pageSize;
   }

   public ProtectionType getListener() {
      return this.listener;
   }

   public int getPosition() {
      return this.position;
   }

   public StateListener getFilter() {
      return this.filter;
   }

   public SecurityLevel getLoadState() {
      return this.loadState;
   }

   public LegacyParameter<SecurityLevel> getPagingData() {
      return this.pagingData;
   }

   public LiveData<SecurityLevel> getStateLiveData() {
      return this.stateLiveData;
   }

   public int getItemId() {
      return this.itemId;
   }

   public int getCount() {
      return this.count;
   }

   public boolean isEnabled2() {
      return this.enabled2;
   }

   public LegacyParamTask getProvider() {
      return this.provider;
   }

   public boolean isLoading() {
      return this.loading;
   }

   public boolean isRefreshing() {
      return this.refreshing;
   }

   public boolean isDismissed() {
      return this.dismissed;
   }

   public boolean isClosed() {
      return this.closed;
   }

   /**
    * Each static setter writes the field and returns the value. The Builder methods below call
    * them and ignore the result.
    */
   public static TimeoutEvent setPageSource(ItemState item, TimeoutEvent pageSource) {
      item.pageSource = pageSource;
      return pageSource;
   }

   public static int setPosition(ItemState item, int position) {
      item.position = position;
      return position;
   }

   public static LiveData setStateLiveData(ItemState item, LiveData stateLiveData) {
      item.stateLiveData = stateLiveData;
      return stateLiveData;
   }

   public static ProtectionType setListener(ItemState item, ProtectionType listener) {
      item.listener = listener;
      return listener;
   }

   public static int setPageSize(ItemState item, int pageSize) {
      item.pageSize = pageSize;
      return pageSize;
   }

   public static int setItemId(ItemState item, int itemId) {
      item.itemId = itemId;
      return itemId;
   }

   public static StateListener setFilter(ItemState item, StateListener filter) {
      item.filter = filter;
      return filter;
   }

   public static LegacyParameter setPagingData(ItemState item, LegacyParameter pagingData) {
      item.pagingData = pagingData;
      return pagingData;
   }

   public static LegacyParamTask setProvider(ItemState item, LegacyParamTask provider) {
      item.provider = provider;
      return provider;
   }

   public static boolean setLoading(ItemState item, boolean loading) {
      item.loading = loading;
      return loading;
   }

   public static int setCount(ItemState item, int count) {
      item.count = count;
      return count;
   }

   // Constructor used by the builder.
   public ItemState(ItemStateMarker marker) {
      // The marker argument is ignored, so this is the same as the no-argument constructor.
      this();
   }

   public static class Builder {
      /**
       * The single instance being filled. build returns this same object, so calls to with methods
       * after build keep changing what was returned.
       */
      public ItemState item;

      public Builder() {
         this.item = new ItemState(null);
      }

      /**
       * Does no validation. Unset fields keep their defaults, such as 0 for pageSize and count and
       * null for the references.
       */
      public ItemState build() {
         return this.item;
      }

      public Builder withPageSource(TimeoutEvent pageSource) {
         ItemState.setPageSource(this.item, pageSource);
         return this;
      }

      public Builder withPageSize(int pageSize) {
         ItemState.setPageSize(this.item, pageSize);
         return this;
      }

      public Builder withListener(ProtectionType listener) {
         ItemState.setListener(this.item, listener);
         return this;
      }

      public Builder withPosition(int position) {
         ItemState.setPosition(this.item, position);
         return this;
      }

      public Builder withFilter(StateListener filter) {
         ItemState.setFilter(this.item, filter);
         return this;
      }

      public Builder withLoading(boolean loading) {
         ItemState.setLoading(this.item, loading);
         return this;
      }

      public Builder withPagingData(LegacyParameter<SecurityLevel> pagingData) {
         ItemState.setPagingData(this.item, pagingData);
         return this;
      }

      public Builder withStateLiveData(LiveData<SecurityLevel> stateLiveData) {
         ItemState.setStateLiveData(this.item, stateLiveData);
         return this;
      }

      public Builder withItemId(int itemId) {
         ItemState.setItemId(this.item, itemId);
         return this;
      }

      public Builder withCount(int count) {
         ItemState.setCount(this.item, count);
         return this;
      }

      public Builder withProvider(LegacyParamTask provider) {
         ItemState.setProvider(this.item, provider);
         return this;
      }
   }
}
