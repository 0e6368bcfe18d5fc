/*
 * Playback control overlay contract: attach a player and anchor view, enable it, then show, hide
 * or query it.
 */
package com.syroto.app.widget.media;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {

  void setMediaPlayer(MediaController.MediaPlayerControl player);

  void setAnchorView(View view);

  void setEnabled(boolean enabled);

  boolean isShowing();

  void hide();

  void show(int timeout);

  void show();

  void showOnce(View messageView);
}
