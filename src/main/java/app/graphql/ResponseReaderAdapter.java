/*
 * Each call builds a new MessageFieldMapper around this adapter and casts the read result to Edge,
 * so a reader that yields a non-null value of any other type fails with ClassCastException.
 */
package app.graphql;

import e.b.a.a.s;

/**
 * Reads each list item as an {@link UsersWhoLikedPostQuery.Edge} through {@link MessageFieldMapper}.
 */
public class ResponseReaderAdapter implements s.c_2 {
  public final UsersWhoLikedPostQuery.UsersWhoLikedPost.Mapper fragments;

  public ResponseReaderAdapter(UsersWhoLikedPostQuery.UsersWhoLikedPost.Mapper fragments) {
    this.fragments = fragments;
  }

  @Override
  public Object a(s.b_2 reader) {
    MessageFieldMapper readerString = new MessageFieldMapper(this);
    return (UsersWhoLikedPostQuery.Edge) ((e.b.a.e.f.a_2.a_3) reader).a(readerString);
  }
}
