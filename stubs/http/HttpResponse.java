// Stand-in for an SDK HTTP client (not served), under the name the app's hubs use: a response.
package http;

public class HttpResponse {
}
