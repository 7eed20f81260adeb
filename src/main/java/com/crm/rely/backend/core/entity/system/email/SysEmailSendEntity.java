/*
 * Everything for sending one email: a type, a template name or raw content, a subject, and
 * recipients given as the strings users, ccUsers and bccUsers, along with file attachments and a
 * string map. It also carries emailConfigId, setSent, note, callbackMq and add audit fields;
 * Serializable lets instances pass through Java serialization, which needs every field value to be
 * serializable at runtime.
 */
package com.crm.rely.backend.core.entity.system.email;

import com.crm.rely.backend.core.constant.EmailSendEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class SysEmailSendEntity implements Serializable {
    private EmailSendEnum emailSendEnum;
    private String templateName;
    private String subject;
    private String users;
    private String ccUsers;
    private String bccUsers;
    private List<java.io.File> attachContentsList;
    private Map<String, String> map;
    private String content;
    private Long emailConfigId;
    private Integer setSent;
    private String note;
    private String callbackMq;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
