/*
 * Holds a list of CameraInfoHolder items under a MinSdk(21) marking, and nests Bundle2, which
 * groups a Page, a Session and a Token.
 */
package unnamed;

import java.util.List;

@MinSdk(21)
public class ResultList {
 @NonNull2 public List<CameraInfoHolder> items;

 public ResultList(@NonNull2 List<CameraInfoHolder> item) {
  // Stores the caller's list itself, not a copy, so outside changes to it show through getItems.
  this.items = item;
 }

 @NonNull2
 public List<CameraInfoHolder> getItems() {
  return items;
 }

 public static final class Bundle2 {

  @NonNull2 public Page first;
  @NonNull2 public Session second;
  @NonNull2 public Token third;

  public Bundle2(@NonNull2 Page first, @NonNull2 Session second, @NonNull2 Token third) {
   this.first = first;
   this.second = second;
   this.third = third;
  }

  @NonNull2
  public Page getFirst() {
   return first;
  }

  @NonNull2
  public Token getThird() {
   return third;
  }

  @NonNull2
  public Session getSecond() {
   return second;
  }
 }
}
