/*
 * Presents a FragmentTransaction API that forwards every call to one real transaction begun on the
 * given FragmentManager, so a wrapper serves a single transaction. Fragment operations skip null
 * fragments instead of passing them on, and all builder methods return the wrapper for chaining.
 * The container id given at construction is the target of the container helpers and of the
 * two-argument add. commit falls back to commitAllowingStateLoss once the manager's state is
 * saved, while the commitNow variants forward directly.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

// Simplified wrapper for fragment transaction operations.
public class FragmentTransactionWrapper extends androidx.fragment.app.FragmentTransaction{

    /**
     * Consulted by commit through isStateSaved.
     */
    public androidx.fragment.app.FragmentManager fragmentManager;

    /**
     * Begun in the constructor; every operation and commit goes to this object, not to the
     * wrapper's own base-class state.
     */
    public androidx.fragment.app.FragmentTransaction transaction;


    /**
     * Used as the target by add(Fragment, String), addToContainer, replaceInContainer and
     * replaceInContainerWithTag.
     */
    public int containerId;

    @SuppressLint("CommitTransaction")
    public FragmentTransactionWrapper(@NonNull androidx.fragment.app.FragmentManager fragmentManager,@IdRes int containerId){
        this.fragmentManager=fragmentManager;
        this.transaction=this.fragmentManager.beginTransaction();
        this.containerId=containerId;
    }

    /**
     * Unlike the base class's two-argument add, this puts the fragment into containerId with the
     * tag; attachWithTag gives the container-less form.
     */
    @Override
    public FragmentTransactionWrapper add(Fragment fragment, @Nullable String str){
        if (fragment!=null){
            add(this.containerId,fragment,str);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper addToBackStack(@Nullable String str){
        this.transaction.addToBackStack(str);
        return this;
    }

    @Override
    public FragmentTransactionWrapper attach(Fragment fragment){
        if (fragment!=null){
            this.transaction.attach(fragment);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper detach(Fragment fragment){
        if (fragment!=null){
            this.transaction.detach(fragment);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper hide(Fragment fragment){
        if (fragment!=null){
            this.transaction.hide(fragment);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper remove(Fragment fragment){
        if (fragment!=null){
            this.transaction.remove(fragment);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper replace(@IdRes int i,Fragment fragment){
        if (fragment!=null){
            this.transaction.replace(i,fragment);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper replace(@IdRes int i,Fragment fragment,@Nullable String str){
        if (fragment!=null) {
            this.transaction.replace(i, fragment, str);
        }
        return this;
    }

    public FragmentTransactionWrapper replaceInContainer(Fragment fragment){
        if (fragment!=null){
            replace(this.containerId,fragment);
        }
        return this;
    }

    public FragmentTransactionWrapper replaceInContainerWithTag(Fragment fragment,@Nullable String str){
        if (fragment!=null){
            replace(this.containerId,fragment,str);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper setCustomAnimations(int i,int i2){
        this.transaction.setCustomAnimations(i,i2);
        return this;
    }

    public FragmentTransactionWrapper addToBackStack(){
        this.transaction.addToBackStack(null);
        return this;
    }

    @Override
    public FragmentTransactionWrapper setCustomAnimations(int i,int i2,int i3,int i4)
    {
        this.transaction.setCustomAnimations(i,i2,i3,i4);
        return this;
    }

    @Override
    public FragmentTransactionWrapper setReorderingAllowed(boolean enabled){
        this.transaction.setReorderingAllowed(enabled);
        return this;
    }

    @Override
    public FragmentTransactionWrapper setTransition(int i){
        this.transaction.setTransition(i);
        return this;
    }

    @Override
    public FragmentTransactionWrapper show(Fragment fragment){
        if (fragment!=null){
            this.transaction.show(fragment);
        }
        return this;
    }

    @Override
    public int commit(){
        // Once the manager's state is saved, commits through commitAllowingStateLoss instead.
        if (this.fragmentManager.isStateSaved()){
            return commitAllowingStateLoss();
        }
        return this.transaction.commit();
    }

    @Override
    public int commitAllowingStateLoss(){
        return this.transaction.commitAllowingStateLoss();
    }

    /**
     * Runs synchronously with no isStateSaved check, unlike commit.
     */
    @Override
    public void commitNow(){
        this.transaction.commitNow();
    }

    @Override
    public void commitNowAllowingStateLoss(){
        this.transaction.commitNowAllowingStateLoss();
    }

    @Override
    public FragmentTransactionWrapper add(@IdRes int i,Fragment fragment){
        if (fragment!=null){
            this.transaction.add(i,fragment);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper add(@IdRes int i,Fragment fragment,@Nullable String str){
        if (fragment!=null){
            this.transaction.add(i,fragment,str);
        }
        return this;
    }

    public FragmentTransactionWrapper addToContainer(Fragment fragment){
        if (fragment!=null){
            add(this.containerId,fragment);
        }
        return this;
    }

    /**
     * Name under which addToBackStackDefault puts this transaction on the back stack.
     */
    public String transactionTag;

    /**
     * Only stores the name; nothing reaches the back stack until addToBackStackDefault is called.
     */
    public FragmentTransactionWrapper setTransactionTag(@Nullable String tag){
        this.transactionTag=tag;
        return this;
    }

    /**
     * A null or never-set tag puts the transaction on the back stack unnamed, the same as
     * addToBackStack().
     */
    public FragmentTransactionWrapper addToBackStackDefault(){
        return addToBackStack(this.transactionTag);
    }

    /**
     * Adds the fragment to the manager under the tag, without a container view.
     */
    public FragmentTransactionWrapper attachWithTag(Fragment fragment,@Nullable String str){
        if (fragment!=null){
            this.transaction.add(fragment,str);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper setTransitionStyle(int i){
        this.transaction.setTransitionStyle(i);
        return this;
    }

    @Override
    public FragmentTransactionWrapper disallowAddToBackStack(){
        this.transaction.disallowAddToBackStack();
        return this;
    }

    /**
     * A transaction has no theme; the style is its transition style.
     */
    public FragmentTransactionWrapper setStyle(int style,int theme){
        return setTransitionStyle(style);
    }
}
