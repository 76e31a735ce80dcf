/*
 * Holds the settings of a request: title, message, code, timeout, package name and level. Values
 * are filled through the nested Builder because the setters are private. Getters return the stored
 * values unchanged.
 */
package unnamed;

public class RequestConfig {
        
    public String title;
    public String message;
    public String code;
    /**
     * Ints left unset by the Builder stay 0 and strings stay null; there are no defaults.
     */
    public int timeout;
    public String packageName;
    public int level;

    public static class Builder {
        public RequestConfig config;

        public Builder() {
            // One RequestConfig is created per Builder, and each with-method writes into it
            // directly and returns the Builder for chaining.
            config = new RequestConfig();
        }
        
        public Builder withPackageName(String packageName){
            this.config.setPackageName(packageName);
            return this;
        }


        public Builder withTimeout(int timeout){
            this.config.setTimeout(timeout);
            return this;
        }

        public Builder withTitle(String title){
            this.config.setTitle(title);
            return this;
        }

        public Builder withCode(String code){
            this.config.setCode(code);
            return this;
        }

        public Builder withLevel(int level){
            this.config.setLevel(level);
            return this;
        }

        public Builder withMessage(String message){
            this.config.setMessage(message);
            return this;
        }

        public RequestConfig build(){
            // Returns the same instance each time, not a copy: with-calls after build still change
            // the returned object, and a second build yields the same object.
            return this.config;
        }


    }

    public int getLevel() {
        return level;
    }

    private void setLevel(int level) {
        this.level = level;
    }

    public String getPackageName() {
        return packageName;
    }

    private void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getTimeout() {
        return timeout;
    }

    private void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setCode(String code) {
        this.code = code;
    }

    private void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }
    
    public String getCode(){
        return this.code;
    }

    public String getMessage() {
        return message;
    }
 
}
