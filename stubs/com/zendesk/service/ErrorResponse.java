// Stand-in for the Zendesk SDK's error report (zendesk.support:support), which no registry serves.
package com.zendesk.service;

public interface ErrorResponse {

    boolean isNetworkError();

    boolean isHttpError();

    String getReason();

    int getStatus();
}
