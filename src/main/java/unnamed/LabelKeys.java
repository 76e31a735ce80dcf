/*
 * Holds two shared string constants that other code refers to by name.
 */
package unnamed;

public interface LabelKeys
{
	String labelFirst = "${486}";
	String labelSecond = "${487}";
}
