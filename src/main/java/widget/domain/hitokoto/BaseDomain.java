/*
 * Empty base class with no fields or methods.
 */
package widget.domain.hitokoto;

public class BaseDomain {
}
