package unnamed;

import android.net.Uri;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccessibilityUrlExtractor
{
	private static final String CONTENT_SEPARATOR = ". ";

	@Nullable
	public static String getNonUrlText(@NonNull final AccessibilityNodeInfo nodeInfo)
	{
		final String text = nodeInfo.getText().toString();
		if (StringUtils.isBlank(text) || Uri.parse(text).getScheme() != null)
		{
			return null;
		}
		return text;
	}

	@Nullable
	public static String extractUrl(@NonNull String contentDescription)
	{
		String url = null;
		if (StringUtils.isValidUrl(contentDescription) || contentDescription.startsWith("file:///") || contentDescription.startsWith("about:"))
		{
			// the whole text is already a URL
			url = contentDescription;
		}
		else
		{
			final String[] urlAndTitle = contentDescription.split(CONTENT_SEPARATOR);

			if (urlAndTitle.length > 0)
			{
				for (String subString : urlAndTitle)
				{
					// the text may combine a URL with other content such as a page title
					if (StringUtils.isValidUrl(subString) || subString.startsWith("file:///") || subString.startsWith("about:"))
					{
						url = subString;
						break;
					}
				}
			}
		}

		// Only a found URL is stripped; null passes straight through.
		return url != null ? StringUtils.stripLeadingBidiMark(url) : url;
	}

	@Nullable
	public static String getUrlFromNode(@NonNull final AccessibilityNodeInfo nodeInfo)
	{
		CharSequence contentDescription = nodeInfo.getText();
		String url = null;
		if (!StringUtils.isEmptyChars(contentDescription))
		{
			url = extractUrl(contentDescription.toString());
		}
		return url;
	}
}
