/*
 * Empty base class that BrowsingSessionComponent extends; it adds no members.
 */
package app.core;

public class BaseSessionComponent {
}
