/*
 * Callbacks for a gRPC response: headers, readiness, each RespT message, and the closing status.
 */
package VI7;

import io.grpc.Metadata;
import io.grpc.Status;

  interface ResponseListener<RespT> {
    public void onHeaders(Metadata headers);

    public void onReady();

    public void onMessage(RespT message);

    public void onClose(Status status);
  }
