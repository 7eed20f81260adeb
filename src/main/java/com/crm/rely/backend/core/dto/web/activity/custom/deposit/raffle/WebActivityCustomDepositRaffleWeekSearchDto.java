/*
 * Holds one row with title, lang, image, link and content, a startTime to endTime window, a sort
 * order, an Integer status and addTime. @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.web.activity.custom.deposit.raffle;

import java.util.Date;
import lombok.Data;

@Data
public class WebActivityCustomDepositRaffleWeekSearchDto {
    private Long id;
    private String title;
    private String lang;
    private String image;
    private String link;
    private String content;
    private Date startTime;
    private Date endTime;
    private Integer sort;
    private Integer status;
    private Date addTime;
}
