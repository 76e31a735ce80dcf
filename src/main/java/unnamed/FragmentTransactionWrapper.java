package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

// Simplified wrapper for fragment transaction operations.
public class FragmentTransactionWrapper extends androidx.fragment.app.FragmentTransaction{

    public androidx.fragment.app.FragmentManager fragmentManager;

    public androidx.fragment.app.FragmentTransaction transaction;


    public int containerId;

    @SuppressLint("CommitTransaction")
    public FragmentTransactionWrapper(@NonNull androidx.fragment.app.FragmentManager fragmentManager,@IdRes int containerId){
        this.fragmentManager=fragmentManager;
        // The wrapped transaction comes from the manager, so all changes run through it and not
        // through this subclass's own state.
        this.transaction=this.fragmentManager.l();
        this.containerId=containerId;
    }

    /**
     * Adds into the stored container id, ignoring any id the caller has.
     */
    @Override
    public FragmentTransactionWrapper e(Fragment fragment, @Nullable String str){
        if (fragment!=null){
            c(this.containerId,fragment,str);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper g(@Nullable String str){
        this.transaction.g(str);
        return this;
    }

    @Override
    public FragmentTransactionWrapper h(Fragment fragment){
        if (fragment!=null){
            this.transaction.h(fragment);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper l(Fragment fragment){
        if (fragment!=null){
            this.transaction.l(fragment);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper o(Fragment fragment){
        if (fragment!=null){
            this.transaction.o(fragment);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper p(Fragment fragment){
        if (fragment!=null){
            this.transaction.p(fragment);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper q(@IdRes int i,Fragment fragment){
        if (fragment!=null){
            this.transaction.q(i,fragment);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper r(@IdRes int i,Fragment fragment,@Nullable String str){
        if (fragment!=null) {
            this.transaction.r(i, fragment, str);
        }
        return this;
    }

    public FragmentTransactionWrapper replaceInContainer(Fragment fragment){
        if (fragment!=null){
            q(this.containerId,fragment);
        }
        return this;
    }

    public FragmentTransactionWrapper replaceInContainerWithTag(Fragment fragment,@Nullable String str){
        if (fragment!=null){
            r(this.containerId,fragment,str);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper s(int i,int i2){
        this.transaction.s(i,i2);
        return this;
    }

    public FragmentTransactionWrapper addToBackStack(){
        this.transaction.g(null);
        return this;
    }

    @Override
    public FragmentTransactionWrapper t(int i,int i2,int i3,int i4)
    {
        this.transaction.t(i,i2,i3,i4);
        return this;
    }

    @Override
    public FragmentTransactionWrapper u(boolean enabled){
        this.transaction.u(enabled);
        return this;
    }

    @Override
    public FragmentTransactionWrapper v(int i){
        this.transaction.v(i);
        return this;
    }

    @Override
    public FragmentTransactionWrapper w(Fragment fragment){
        if (fragment!=null){
            this.transaction.w(fragment);
        }
        return this;
    }

    @Override
    public int i(){
        // When the manager reports true for K0, commits through j instead of i.
        if (this.fragmentManager.K0()){
            return j();
        }
        return this.transaction.i();
    }

    @Override
    public int j(){
        return this.transaction.j();
    }

    @Override
    public void k(){
        this.transaction.k();
    }

    @Override
    public FragmentTransactionWrapper b(@IdRes int i,Fragment fragment){
        if (fragment!=null){
            this.transaction.b(i,fragment);
        }
        return this;
    }

    @Override
    public FragmentTransactionWrapper c(@IdRes int i,Fragment fragment,@Nullable String str){
        if (fragment!=null){
            this.transaction.c(i,fragment,str);
        }
        return this;
    }

    public FragmentTransactionWrapper addToContainer(Fragment fragment){
        if (fragment!=null){
            b(this.containerId,fragment);
        }
        return this;
    }
}
