// Stand-in for ObjectBox 1.x's io.objectbox.Transaction. This pure-Java store writes each change at
// once, so a transaction carries nothing; the type exists for the generated Cursor factories.
package io.objectbox;

public class Transaction {
}
