/*
 * Handle that links C to the job passed to the superclass; when u runs, inherited field B is
 * passed to C's y method.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class xx0 extends cq3<jq3> implements wx0
{
	@JvmField
	@NotNull
	public final yx0 C;

	public xx0(@NotNull jq3 job, @NotNull yx0 childJob)
	{
		super(job);
		this.C = childJob;
	}

	@Override
	public Object f(Object cause)
	{
		this.u((Throwable)cause);
		return dg6.a;
	}

	@Override
	public void u(@Nullable Throwable cause)
	{
		this.C.y(this.B);
	}

	@NotNull
	@Override
	public String toString()
	{
		return "ChildHandle[" + this.C + "]";
	}

	/**
	 * Passes the cause to inherited B's p method and returns its result.
	 */
	@Override
	public boolean c(@NotNull Throwable cause)
	{
		return this.B.p(cause);
	}
}
