package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks the ad-switch server at ConfigValue.WwwPath whether ads are on for this app.
 */
public class HTTPPost {

	private static HTTPPost httpPost;

	/**
	 * One shared instance, created on the first call.
	 */
	public static HTTPPost instanse() {
		if (httpPost == null) {
			httpPost = new HTTPPost();
		}
		return httpPost;
	}

	/**
	 * Posts the app's ids as a form and returns the trimmed body of the answer; any failure
	 * throws.
	 */
	public String HttpByPost() throws Exception {
		// getBytes uses the platform's default encoding.
		byte[] body = ("SMID=" + ConfigValue.SmId + "&ZID=" + ConfigValue.Zid
			+ "&IA-X-appID=" + ConfigValue.innerID).getBytes();
		HttpConnection connection = (HttpConnection) Connector.open(ConfigValue.WwwPath);
		try {
			connection.setRequestMethod(HttpConnection.POST);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.openOutputStream();
			out.write(body);
			// The body is closed before the answer is read, since opening the input stream sends
			// the request.
			out.close();
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			int b;
			// Reads byte by byte to the end of the stream, so an answer without a length still
			// arrives whole.
			while ((b = in.read()) != -1) {
				answer.write(b);
			}
			in.close();
			// An answer such as " Yes \n" becomes "Yes".
			return new String(answer.toByteArray()).trim();
		} finally {
			// Runs even when writing or reading throws.
			connection.close();
		}
	}
}
