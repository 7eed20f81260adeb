/*
 * Links a noticeId to a cId with an Integer status and addTime; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.web.notice.record;

import java.util.Date;
import lombok.Data;

@Data
public class WebNoticeRecordDto {
    private Long id;
    private Long noticeId;
    private Long cId;
    private Integer status;
    private Date addTime;
}
