package unnamed;

/**
 * <br>This interface lists the start page of the license
 *
 */
public interface LicenseDocs
{
	StartPage licenseFile = new StartPage("license.htm"); //$NON-NLS-1$
}
