// Stand-in for the download library's progress store: nothing is kept across runs, as with the
// library's database turned off.
package v0;

public class ResponseHandler {
}
