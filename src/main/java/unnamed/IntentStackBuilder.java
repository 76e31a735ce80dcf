/*
 * Builds an ordered list of intents that forms a synthetic back stack, then launches them
 * together. addFromActivity finds an activity's parent intent, inserts that parent's ancestor
 * chain in front of it, and then appends the parent itself. Launching needs at least one intent,
 * and the first intent gets extra flags. If the platform cannot start the whole stack, only the
 * top intent is started.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentStackBuilder implements Iterable<Intent> {
    public final ArrayList<Intent> intents = new ArrayList<>();
    public final Context context;

    public IntentStackBuilder(Context context) {
        this.context = context;
    }

    @NonNull
    public static IntentStackBuilder create(@NonNull Context context) {
        return new IntentStackBuilder(context);
    }

    @NonNull
    public IntentStackBuilder addNextIntent(@NonNull Intent intent) {
        this.intents.add(intent);
        return this;
    }

    @NonNull
    public IntentStackBuilder addFromActivity(@NonNull Activity activity) {
        Intent intent = null;
        // An activity that implements IntentSupplier can override its manifest-declared parent.
        // The manifest parent is used only when getParentIntent returns null.
        if (activity instanceof IntentSupplier) {
            intent = ((IntentSupplier)activity).getParentIntent();
        }

        if (intent == null) {
            intent = NavUtils.getParentActivityIntent(activity);
        }

        if (intent != null) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                // An implicit intent is resolved to a concrete component so that its parent chain
                // can be looked up.
                component = intent.resolveActivity(this.context.getPackageManager());
            }

            this.addParentChain(component);
            this.addNextIntent(intent);
        }

        return this;
    }

    public IntentStackBuilder addParentChain(ComponentName name) {
        // Every ancestor is inserted at this same index, so farther ancestors end up before nearer
        // ones. For C with parent B, whose parent is A, B goes in first and A is then placed
        // before it, giving A, B.
        int insertIndex = this.intents.size();

        try {
            for (Intent parent = NavUtils.getParentActivityIntent(this.context, name); parent != null; parent = NavUtils.getParentActivityIntent(this.context, parent.getComponent())) {
                this.intents.add(insertIndex, parent);
            }

            return this;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
    }

    public void startActivities() {
        this.startActivitiesWithOptions(null);
    }

    public void startActivitiesWithOptions(@Nullable Bundle options) {
        if (this.intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        } else {
            Intent[] intentArray = ((Intent[])this.intents.toArray(new Intent[this.intents.size()]));
            // The first intent is copied before the flags are added, so the caller's Intent is
            // left unchanged.
            intentArray[0] = (new Intent(intentArray[0])).addFlags(268484608);
            // If the whole stack cannot be started, only a copy of the top intent is started, with
            // an extra flag.
            if (!ContextCompat.startActivities(this.context, intentArray, options)) {
                Intent topIntent = new Intent(intentArray[intentArray.length - 1]);
                topIntent.addFlags(268435456);
                this.context.startActivity(topIntent);
            }

        }
    }

    @Deprecated
    @Override
    public Iterator<Intent> iterator() {
        return this.intents.iterator();
    }

    public interface IntentSupplier {
        @Nullable
        Intent getParentIntent();
    }
}
