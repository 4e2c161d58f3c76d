/*
 * Writes a user's block status: its type name and four block fields, in the index order of
 * OlaaUser.BlockStatus.FIELDS.
 */
package app.bridge;

public class FlagMarshaller implements e.b.a.a.r {
    /**
     * Must be non-null by the time a(...) runs, because its fields are read without a check.
     */
    public final OlaaUser.BlockStatus badge;

    public FlagMarshaller(OlaaUser.BlockStatus blockStatus) {
        this.badge = blockStatus;
    }

    @Override
    public void a(e.b.a.a.t writer) {
        OlaaUser.BlockStatus status = this.badge;
        e.b.a.e.f.b_2 realWriter = (e.b.a.e.f.b_2) writer;
        realWriter.b(OlaaUser.BlockStatus.FIELDS[0], status.typename);
        realWriter.b(OlaaUser.BlockStatus.FIELDS[1], status.blockGreeting);
        realWriter.b(OlaaUser.BlockStatus.FIELDS[2], status.blockPublishMoment);
        realWriter.b(OlaaUser.BlockStatus.FIELDS[3], status.blockLikeMoment);
        realWriter.b(OlaaUser.BlockStatus.FIELDS[4], status.blockVallaRia);
    }
}
