package com.crm.rely.backend.core.constant;

/**
 * States of a trade sent to the trading platform's manager: 0 waits to be sent, 1 sent, 2 done, 3 refused.
 */
public class StatusConstants {
    public static final Integer MANAGER_PENDING_STATUS = 0;
    public static final Integer MANAGER_PROCESSING_STATUS = 1;
    public static final Integer MANAGER_COMPLETED_STATUS = 2;
    public static final Integer MANAGER_FAIL_STATUS = 3;
}
