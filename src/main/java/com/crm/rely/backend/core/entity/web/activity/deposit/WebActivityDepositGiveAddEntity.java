/*
 * Deposit-give variant of the activity add entity. It holds title, lang, image, link, content, a
 * start and end Date, sort, status and creator audit fields, none of them validated.
 */
package com.crm.rely.backend.core.entity.web.activity.deposit;

import java.util.Date;
import lombok.Data;

@Data
public class WebActivityDepositGiveAddEntity {
    private String title;
    private String lang;
    private String image;
    private String link;
    private String content;
    private Date startTime;
    private Date endTime;
    private Integer sort;
    private Integer status;
    private Long addUser;
    private Date addTime;
}
