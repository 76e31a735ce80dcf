package unnamed;

public interface RequestHandler {
    void handle(TransportContext transportTarget, RequestInfo transportJob, ExceptionCallback exceptionHandler);
}
