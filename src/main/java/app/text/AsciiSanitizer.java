package app.text;

import okio.Buffer;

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
			if (codePoint <= 31 || codePoint >= 127)
			{
				final Buffer buffer = new Buffer();
				buffer.writeUtf8(input, 0, index);
				while (index < length)
				{
					codePoint = input.codePointAt(index);
					// A surrogate pair is one code point, so it becomes a single '?', which can
					// make the result shorter than the input.
					buffer.writeUtf8CodePoint(codePoint > 31 && codePoint < 127 ? codePoint : '?');
					index += Character.charCount(codePoint);
				}
				return buffer.readUtf8();
			}

			index += Character.charCount(codePoint);
		}

		return input;
	}
}
