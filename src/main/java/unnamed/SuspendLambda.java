/*
 * Base for suspend lambdas that stores the arity given by its subclass and returns it from
 * getValue. toString renders the lambda's type through ReflectionKt while no completion is
 * attached, and otherwise uses the superclass form.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.3")
public abstract class SuspendLambda extends ContinuationBase implements IntProvider<Object> {
    public SuspendLambda(int arity, @Nullable ContinuationCallback<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public final int arity;

    @Override
    public int getValue() {
        return arity;
    }

    @NotNull
    @Override
    public String toString() {
        ContinuationCallback<Object> completion = getCompletion();
        if (completion == null) {
            String renderLambdaToString = ReflectionKt.renderType(this);
            NullChecks.checkNotNullWithMessage(renderLambdaToString,  
                    "Reflection.renderLambdaToString(this)");
            return renderLambdaToString;
        } else {
            return super.toString();
        }
    }
}
