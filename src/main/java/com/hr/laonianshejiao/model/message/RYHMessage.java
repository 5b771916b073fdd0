package com.hr.laonianshejiao.model.message;

/**
 * Custom chat message payload; zidingyitype picks which of the listed cases the message stands
 * for.
 */
public class RYHMessage{
    public int zidingyitype;//1.不可接受转账，下次注意 2.您收到一笔转账  3.转账成功  4.平台已退款 5.转账已退款,如没有收到请联系专属客服 6.呼叫他  7.拉他进入房间
    public String msg;
    public int id;
}
