// Stand-in for the absent maxicode framework: the user-picture service, switched off.
package br.com.maxicode.picture.requests;

/** The picture API is an outside service; it is off here, so the screens hide the picture panel. */
public class AvatarApiRequests {
	public static boolean USE_PICTURE_API = false;

	public AvatarApiRequests() {
	}
}
