/*
 * Declares one operation that sends a templated email to several recipients and returns the
 * service response.
 */
package work.labradors.cos.ses;

import com.tencentcloudapi.ses.v20201002.models.SendEmailResponse;

import java.util.List;

public interface ISesService {
    /**
     * 发送邮件
     */
    SendEmailResponse sendMail(String subject, List<String> to, Long templateId, String data);
}
