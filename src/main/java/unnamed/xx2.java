/*
 * Operator that subscribes to its source on a worker from scheduler A: t hands the subscriber an
 * inner a object, then schedules it, and run subscribes the source on the worker thread. Requests
 * arriving before the upstream handle is stored in A are gathered in B.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class xx2<T> extends q<T, T>
{

	public final tg5 A;
	public final boolean B;

	public xx2(gx2<T> source, tg5 scheduler, boolean requestOn)
	{
		super(source);
		this.A = scheduler;
		this.B = requestOn;
	}

	@Override
	public void t(final h26<? super T> subscriber)
	{
		final tg5.c worker = A.a();
		final a<T> sos = new a<T>(
				subscriber, worker, z, B);
		subscriber.h(sos);
		worker.b(sos);
	}

	public static final class a<T>
			extends AtomicReference<Thread> implements yx2<T>, k26, Runnable
	{
		public final h26<? super T> y;

		public final tg5.c z;

		public final AtomicReference<k26> A;

		public final AtomicLong B;

		public k05<T> D;

		public final boolean C;

		public a(h26<? super T> actual, tg5.c worker, k05<T> source, boolean requestOn)
		{
			this.y = actual;
			this.z = worker;
			this.D = source;
			this.A = new AtomicReference<k26>();
			this.B = new AtomicLong();
			this.C = !requestOn;
		}

		@Override
		public void h(k26 s)
		{
			if (w26.i(A, s))
			{
				long r = B.getAndSet(0L);
				if (r != 0L)
				{
					c(r, s);
				}
			}
		}

		@Override
		public void f(T t)
		{
			y.f(t);
		}

		@Override
		public void a(Throwable t)
		{
			y.a(t);
			z.g();
		}

		@Override
		public void b()
		{
			y.b();
			z.g();
		}

		@Override
		public void j(final long n)
		{
			if (w26.l(n))
			{
				k26 s = A.get();
				if (s != null)
				{
					c(n, s);
				}
				else
				{
					// With no handle yet, B goes to ta0.a with n, then A is read again so that a
					// handle set meanwhile by h still receives the gathered amount; getAndSet(0)
					// lets only one path forward it.
					ta0.a(B, n);
					s = A.get();
					if (s != null)
					{
						long r = B.getAndSet(0L);
						if (r != 0L)
						{
							c(r, s);
						}
					}
				}
			}
		}

		public void c(final long n, final k26 s)
		{
			// C is the inverse of requestOn; when it is false, a request made off the thread saved
			// by run is posted to the worker as an a_2.
			if (C || Thread.currentThread() == get())
			{
				s.j(n);
			}
			else
			{
				z.b(new a_2(s, n));
			}
		}

		@Override
		public void cancel()
		{
			w26.a(A);
			z.g();
		}

		@Override
		public void run()
		{
			// Saves the running thread for c to compare against, and clears D so the source is not
			// kept after subscription.
			lazySet(Thread.currentThread());
			k05<T> src = D;
			D = null;
			src.a(this);
		}

		public static final class a_2 implements Runnable
		{
			public final k26 y;
			public final long z;

			public a_2(k26 s, long n)
			{
				this.y = s;
				this.z = n;
			}

			@Override
			public void run()
			{
				y.j(z);
			}
		}
	}
}
