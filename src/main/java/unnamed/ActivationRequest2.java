package unnamed;

import androidx.annotation.NonNull;

/**
 * Базовый класс запроса активации.
 */
public class ActivationRequest2
{

    public ActivationType type;

    public Object payload;

    public String data;

    /**
     * A new request is disabled and has an empty label until set.
     */
    public boolean enabled = false;

    public String label = "";

    /**
     * Флаг разрешения выполнения операции активации.
     *
     * @param enabled Флаг разрешения выполнения операции активации
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Тип запуска активации.
     */
    public enum ActivationType
    {
        /**
         * Фоновая активация.
         */
        BACKGROUND_ACTIVATION,

        /**
         * Активация во фронтовом приложении.
         */
        FRONTEND_ACTIVATION
    }

    /**
     * Создание запроса фоновой активации.
     */
    public ActivationRequest2()
    {
        // The no-argument form is a background activation with no payload and no data.
        this(ActivationType.BACKGROUND_ACTIVATION);
    }

    /**
     * Создание запроса.
     *
     * @param type тип запуска
     */
    public ActivationRequest2(@NonNull ActivationType type)
    {
        this(type, null);
    }

    public ActivationRequest2(@NonNull ActivationType type, Object payload)
    {
        this(type, payload, null);
    }

    public ActivationRequest2(@NonNull ActivationType type, Object payload, String data)
    {
        this.type = type;
        this.payload = payload;
        this.data = data;
    }

    /**
     * Возвратить данные запроса.
     *
     * @return Значение
     */
    public Object getPayload()
    {
        return payload;
    }

    /**
     * Данные для активации.
     * @return данные
     */
    public String getData(){
        return data;
    }

    /**
     * Установить данные для активации.
     *
     * @param data данные
     */
    public void setData(String data)
    {
        this.data = data;
    }

    /**
     * Возвратить тип запуска.
     *
     * @return Значение
     */
    public ActivationType getType()
    {
        return type;
    }

    /**
     * Установить текст.
     *
     * @param label Текст
     */
    public void setLabel(String label)
    {
        this.label = label;
    }

    /**
     * Возвратить текст.
     *
     * @return Значение
     */
    public String getLabel()
    {
        return label;
    }

    /**
     * Разрешено ли выполнение операции активации.
     *
     * @return Разрешение выполнения операции
     */
    public boolean isEnabled()
    {
        return enabled;
    }
}
