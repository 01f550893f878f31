/*
 * Adds only the ApiOptions type parameter to ClientBuilder; declares no members.
 */
package unnamed;

public final class ClientBuilderHolder<O extends Api.ApiOptions> extends ClientBuilder {
}
