package com.crm.rely.backend.core.constant;

/**
 * Status codes: an approval is 1 applied, 2 passed, 3 rejected; the manager-side handling after it
 * is 1 processing, 2 completed; a marketing mail is 1 processing, 2 sent, 3 failed.
 */
public class Constants {
    public static final Integer APPLY_STATUS = 1;
    public static final Integer PASSED_STATUS = 2;
    public static final Integer REJECTED_STATUS = 3;
    public static final Integer APPLY_REAL_STATUS = 1;
    public static final Integer UPLOAD_STATUS = 0;
    public static final Integer MANAGER_PENDING_STATUS = 0;
    public static final Integer MANAGER_PROCESSING_STATUS = 1;
    public static final Integer MANAGER_COMPLETED_STATUS = 2;
    public static final Integer MARKET_PROCESSING_STATUS = 1;
    public static final Integer MARKET_COMPLETED_STATUS = 2;
    public static final Integer MARKET_FAIL_STATUS = 3;
}
