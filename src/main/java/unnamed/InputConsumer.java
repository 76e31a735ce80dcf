/*
 * Single-method callback that receives one value of type Input.
 */
package unnamed;

public interface InputConsumer <Input> {
    void accept(Input input);
}
