package app.text;

import buffer.Utf8Buffer;

public class AsciiSanitizer
{
	// Replaces every code point outside printable ASCII with '?'
	static String sanitize(String input)
	{
		int length = input.length();
		int index = 0;

		while (index < length)
		{
			int codePoint = input.codePointAt(index);
			// The first code point outside 32..126 starts a copy. If none is found, the same input
			// object is returned.
			if (codePoint <= 31 || codePoint >= 127)
			{
				final Utf8Buffer buffer = new Utf8Buffer();
				buffer.writeString(input, 0, index);
				while (index < length)
				{
					codePoint = input.codePointAt(index);
					buffer.writeCodePoint(codePoint > 31 && codePoint < 127 ? codePoint : '?');
					index += Character.charCount(codePoint);
				}
				return buffer.readString();
			}

			index += Character.charCount(codePoint);
		}

		return input;
	}
}
