package app.graphql;

import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class MatchTypeInputMarshaller implements g_2 {
  public final StartMatchMutation.Variables variables;

  public MatchTypeInputMarshaller(StartMatchMutation.Variables variables) {
    this.variables = variables;
  }

  @Override public void a(h_2 writer) throws IOException {
    // lat and lng are written only when their b flag is set. When it is not, the key is left out
    // instead of being written as null.
    if (variables.lat.b) {
      writer.a("lat", variables.lat.a);
    }
    if (variables.lng.b) {
      writer.a("lng", variables.lng.a);
    }
    // matchId and type are always written. type goes out as its value string.
    writer.a("matchId", variables.matchId);
    writer.a("type", variables.type.value);
  }
}
