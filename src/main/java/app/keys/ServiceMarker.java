/*
 * Implements Service with an empty body and adds no members.
 */
package app.keys;

import services.Service;

public final class ServiceMarker implements Service {
}
