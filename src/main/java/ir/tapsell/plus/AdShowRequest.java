/*
 * Carries the app's show listener for one ad show request.
 */
package ir.tapsell.plus;

public class AdShowRequest {
    public AdShowListener listener;
}
