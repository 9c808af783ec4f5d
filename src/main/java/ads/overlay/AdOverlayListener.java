/*
 * Callbacks an overlay sends to its host on open, close, pause and resume.
 */
package ads.overlay;

public interface AdOverlayListener {
  void onOverlayOpened();
  
  void onOverlayClosed();
  
  void onPause();
  
  void onResume();
}
