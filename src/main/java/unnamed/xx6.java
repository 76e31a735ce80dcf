/*
 * Holds eight bz6 providers and, on each a() call, builds a new wx6 from them; seven are unwrapped
 * with their own a(), while b is passed to yy6.c instead.
 */
package unnamed;

public final class xx6 implements bz6 {
  public final bz6<ez6> a;

  public final bz6<a27> b;

  public final bz6<tx6> c;

  public final bz6<f07> d;

  public final bz6<rz6> e;

  public final bz6<vz6> f;

  public final bz6<a07> g;

  public final bz6<hz6> h;

  public xx6(
      bz6<ez6> a,
      bz6<a27> b,
      bz6<tx6> c,
      bz6<f07> d,
      bz6<rz6> e,
      bz6<vz6> f,
      bz6<a07> g,
      bz6<hz6> h) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @Override
  public final Object a() {
    return new wx6(
        a.a(),
        yy6.c(b),
        c.a(),
        d.a(),
        e.a(),
        f.a(),
        g.a(),
        h.a());
  }
}
