package files;

import java.util.ArrayList;

import app.listeners.ApiRequest;
import app.listeners.ApiResponse;

/** Folds each response into a shared list via CancelClickListener.addResponse(ArrayList, ApiResponse). */
public final class ResultCollector implements ApiRequest.RequestCallback {
  public final ArrayList results;
  /**
   * Keeps the caller's list itself, so the caller sees whatever addResponse folds into it.
   */
  public ResultCollector(ArrayList results) { this.results = results; }
  @Override
  public void collect(ApiResponse resp) {
    CancelClickListener.addResponse(results, resp);
  }
}
