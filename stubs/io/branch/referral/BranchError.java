// Stand-in for Branch deep links (resolved by Branch's servers): an error of a session.
package io.branch.referral;

public class BranchError {
    private final String errorMessage;

    public BranchError(String failMsg, int statusCode) {
        this.errorMessage = failMsg;
    }

    public String getMessage() {
        return errorMessage;
    }
}
