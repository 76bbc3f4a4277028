/*
 * Splits a URL string on '?', '&' and '=' to get either its page part or its query parameters as a
 * map, with no URL decoding.
 */
package com.lanrotor.glocalme.util;

import java.util.HashMap;
import java.util.Map;

public class UriParseUtil {
	public static String UrlPage(String strURL)
	{
		String strPage = null;
		String[] arrSplit = null;
		strURL=strURL.trim().toLowerCase();
		arrSplit=strURL.split("[?]");
		if (strURL.length()>0)
		{
			if (arrSplit.length>1)
			{
				if (arrSplit[0] != null)
				{
					strPage = arrSplit[0];
				}
			}
		}

		return strPage;
	}

	private static String TruncateUrlPage(String strURL)
	{
		String strAllParam = null;
		String[] arrSplit = null;
		strURL=strURL.trim();
		// Keeps the original case and returns only the text between the first and second '?', or
		// null when there is none.
		arrSplit=strURL.split("[?]");
		if (strURL.length()>1)
		{
			if (arrSplit.length>1)
			{
				if (arrSplit[1] != null)
				{
					strAllParam = arrSplit[1];
				}
			}
		}

		return strAllParam;
	}

	public static Map<String, String> URLRequest(String URL)
	{
		Map<String ,String> mapRequest =new HashMap<>();
		String[] arrSplit=null;

		String strUrlParam = null;

		strUrlParam= TruncateUrlPage(URL);
		if (strUrlParam == null)
		{
			return mapRequest;
		}
		arrSplit=strUrlParam.split("[&]");
		for (String strSplit:arrSplit)
		{
			String[] arrSplitEqual=null;
			// "a=1&b&c=2=3" gives {a=1, b="", c=2}: a bare key maps to "", text after a second '='
			// is dropped, and a repeated key keeps its last value.
			arrSplitEqual= strSplit.split("[=]");

			if (arrSplitEqual.length > 1)
			{
				mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

			}
			else
			{
				if (!"".equals(arrSplitEqual[0]))
				{
					mapRequest.put(arrSplitEqual[0], "");
				}
			}
		}
		return mapRequest;
	}

}
